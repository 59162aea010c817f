package com.velsania.vpanda.logging;

import android.util.Log;

/**
 * 分段输出长日志
 */
public class ChunkedLogger {

  /**
   * Length of each log chunk.
   */
  private static final int CHUNK_SIZE = 4000;

  /**
   * 输出日志，超长时分段输出。
   * @param level 日志级别
   * @param tag   tag
   * @param msg   信息
   */
  public static void logChunked(int level, String tag, String msg) {
    // msg must not be null. Messages are split into 4000-char pieces, and any remainder goes out
    // as one last piece.
    int length = msg.length();
    // Example: length 9500 gives chunkCount 2, so pieces [0,4000) and [4000,8000) are written,
    // then [8000,9500).
    int chunkCount = length / CHUNK_SIZE;

    if (chunkCount > 0) {
      int startIndex = 0;
      for (int i = 0; i < chunkCount; i++) {
        writeLog(level, tag, msg.substring(startIndex, startIndex +
            CHUNK_SIZE));
        startIndex += CHUNK_SIZE;
      }
      writeLog(level, tag, msg.substring(startIndex, length));
    } else {
      // Anything shorter than 4000 chars is written in one call.
      writeLog(level, tag, msg);
    }
  }

  /**
   * 写日志。
   * <p>日志级别：</p>
   * 1、VERBOSE(详细日志)；
   * 2、DEBUG(调试日志)；
   * 3、INFO(一般消息)；
   * 4、WARN(警告日志)；
   * 5、ERROR(错误日志)；
   * 6、ASSERT(wtf)。
   *
   * @param level 日志级别
   * @param tag LOG TAG
   * @param msg Log Message
   */
  private static void writeLog(int level, String tag, String msg) {
    // Levels run 1 to 6, one below android.util.Log's constants, so Log.DEBUG (3) would log as
    // INFO. Any other value is dropped silently.
    switch (level) {
      case 1:
        Log.v(tag, msg);
        break;
      case 2:
        Log.d(tag, msg);
        break;
      case 3:
        Log.i(tag, msg);
        break;
      case 4:
        Log.w(tag, msg);
        break;
      case 5:
        Log.e(tag, msg);
        break;
      case 6:
        Log.wtf(tag, msg);
        break;
      default:
    }
  }
}
