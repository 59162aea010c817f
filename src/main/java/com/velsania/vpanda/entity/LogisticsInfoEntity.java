/*
 * Shipment tracking response with the carrier, a state and a list of trace steps.
 */
package com.velsania.vpanda.entity;

import java.util.List;

public class LogisticsInfoEntity {
    public String logistics_code;
    public String shipper_name;
    public int state;
    public List<Trace> trace;

    public static class Trace {
        /**
         * The capitalised names match the JSON keys, because Gson maps by field name.
         */
        public String AcceptStation;

        public String AcceptTime;
        public String Remark;

    }
}
