/*
 * Draws a looping loading animation in which a circle, a square and a triangle take turns jumping
 * above a shadow image that shrinks and grows. The three shapes share one spot and only one is
 * shown at a time. startAnimation starts three 800 ms AnimatorSets together, delayed by 0, 800 and
 * 1600 ms, so they play one after another. End listeners swap the visible shape, and the third one
 * calls startAnimation again. setVisibility and window attach and detach start and stop the loop,
 * and running keeps a second loop from starting.
 */
package com.velsania.vpanda.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velsania.vpanda.R;

public class LoadingLayout extends RelativeLayout {
    private View circleView;
    private View squareView;
    private View triangleView;
    private ImageView bottomView;
    private float[] translationValues;
    private float[] rotationValues;
    private float[] scaleValues;
    private AnimatorSet phaseOneSet;
    private AnimatorSet phaseTwoSet;
    private AnimatorSet phaseThreeSet;
    private Animator.AnimatorListener squareListener;
    private Animator.AnimatorListener triangleListener;
    private Animator.AnimatorListener restartListener;
    /**
     * True from startAnimation until stopAnimation; setVisibility and onAttachedToWindow check it
     * so only one cycle runs at a time.
     */
    private boolean running = false;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(getContext());
        initValues();
        createListeners();
    }

    private void createListeners() {
        squareListener = new LoadingLayout.SquareVisibleListener();
        triangleListener = new LoadingLayout.TriangleVisibleListener();
        restartListener = new LoadingLayout.RestartListener();
    }

    private void initViews(Context context) {
        // 28dp in pixels, rounded: at density 2.0, 28 * 2 + 0.5 = 56.5, which truncates to 56 px.
        final int size = (int) (28 * getResources().getDisplayMetrics().density + 0.5f);//px
        circleView = new View(context);
        LayoutParams params1 = new LayoutParams(size, size);
        params1.addRule(CENTER_HORIZONTAL, TRUE);
        circleView.setLayoutParams(params1);
        circleView.setBackgroundResource(R.mipmap.loading_yuan);
        // The circle takes this id only so bottomView's BELOW rule can point at it; the square and
        // triangle share the circle's size and position, so the shadow sits under all three.
        circleView.setId(R.id.action_bar_root);

        squareView = new View(context);
        LayoutParams params2 = new LayoutParams(size, size);
        params2.addRule(CENTER_HORIZONTAL,TRUE);
        squareView.setLayoutParams(params2);
        squareView.setBackgroundResource(R.mipmap.loading_fangxing);

        triangleView = new View(context);
        LayoutParams params3 = new LayoutParams(size, size);
        params3.addRule(CENTER_HORIZONTAL,TRUE);
        triangleView.setLayoutParams(params3);
        triangleView.setBackgroundResource(R.mipmap.loading_sanjiao);

        bottomView = new ImageView(context);
        LayoutParams params4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params4.addRule(CENTER_HORIZONTAL,TRUE);
        params4.addRule(BELOW, R.id.action_bar_root);
        bottomView.setLayoutParams(params4);
        bottomView.setBackgroundResource(R.mipmap.loading_bottom);

        setGravity(Gravity.CENTER);
        addView(circleView);
        addView(squareView);
        addView(triangleView);
        addView(bottomView);
        // Only the circle shows at first; the square and triangle wait for their phase.
        squareView.setVisibility(INVISIBLE);
        triangleView.setVisibility(INVISIBLE);
    }

    private void initValues() {
        // translationY 0, -150, 0 lifts a shape 150 px and drops it back within one phase;
        // rotation 0 to 120 turns the square and triangle a third of a turn; the eleven scaleX
        // keyframes take the shadow from 0.9 down to 0.05 and back to 0.9, so it is smallest near
        // the top of the jump.
        translationValues = new float[] {0, -150, 0};
        scaleValues = new float[] {0.9f, 0.5f,0.2f,0.1f,0.05f,0.1f,0.2f,0.3f,0.5f,0.7f,0.9f};
        rotationValues = new float[] {0, 120};
    }

    private void startAnimation() {
        Log.v("zgy", "=========startAnim========");
        running = true;
        // After stopAnimation the square or triangle may still be showing, so the circle is put
        // back before a new cycle.
        if (circleView.getVisibility() != View.VISIBLE) {
            circleView.setVisibility(View.VISIBLE);
            squareView.setVisibility(INVISIBLE);
            triangleView.setVisibility(INVISIBLE);
        }
        phaseOneSet = new AnimatorSet();
        phaseOneSet.setDuration(800);
        phaseOneSet.playTogether(translateAnimator(circleView), scaleAnimator());
        phaseOneSet.start();
        // When phase one ends, the square becomes the visible shape just as phase two's delay runs
        // out.
        phaseOneSet.addListener(squareListener);

        phaseTwoSet = new AnimatorSet();
        // Start delays equal to the 800 ms duration chain the phases: the square jumps at 800 ms
        // and the triangle at 1600 ms, so a full cycle takes 2400 ms.
        phaseTwoSet.setStartDelay(800);
        phaseTwoSet.setDuration(800);
        phaseTwoSet.playTogether(
                translateAnimator(squareView), 
                scaleAnimator(), 
                rotateAnimator(squareView));
        phaseTwoSet.start();
        phaseTwoSet.addListener(triangleListener);

        phaseThreeSet = new AnimatorSet();
        phaseThreeSet.setStartDelay(1600);
        phaseThreeSet.setDuration(800);
        phaseThreeSet.playTogether(
                translateAnimator(triangleView), 
                scaleAnimator(), 
                rotateAnimator(triangleView));
        phaseThreeSet.start();
        // The end of phase three restarts the whole cycle through RestartListener.
        phaseThreeSet.addListener(restartListener);
    }

    private Animator scaleAnimator() {
        // Called once per phase, so the shadow pulses once for each jump, in step with the
        // translation because both share the set's 800 ms.
        ObjectAnimator scale = ObjectAnimator.ofFloat(bottomView, "scaleX", scaleValues);
        scale.setInterpolator(new EaseInOutInterpolator());
        return scale;
    }

    private Animator translateAnimator(final Object target) {
        ObjectAnimator translation = ObjectAnimator.ofFloat(target, "translationY", translationValues);
        translation.setInterpolator(new EaseInOutInterpolator());
        return translation;
    }

    private Animator rotateAnimator(final Object target) {
        return ObjectAnimator.ofFloat(target, "rotation", rotationValues);
    }

    /**
     * Clearing running lets the next setVisibility(VISIBLE) start a fresh cycle. The listeners go
     * before end(), so ending the third phase does not start a new cycle.
     */
    private void stopAnimation() {
        if (phaseOneSet != null) {
            phaseOneSet.removeAllListeners();
            phaseOneSet.end();
        }
        if (phaseTwoSet != null) {
            phaseTwoSet.removeAllListeners();
            phaseTwoSet.end();
        }
        if (phaseThreeSet != null) {
            phaseThreeSet.removeAllListeners();
            phaseThreeSet.end();
        }
        running = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts only when attached while visible; detaching stops the loop, so a reattached view
        // restarts it here.
        if (getVisibility() == View.VISIBLE && !running) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    /**
     * Resets to the circle before calling startAnimation, so each new cycle begins with the circle
     * jumping.
     */
    private class RestartListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            circleView.setVisibility(View.VISIBLE);
            triangleView.setVisibility(INVISIBLE);
            squareView.setVisibility(INVISIBLE);
            startAnimation();
        }
    }

    /**
     * Runs when phase two ends: the triangle takes over for phase three.
     */
    private class TriangleVisibleListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            circleView.setVisibility(View.INVISIBLE);
            triangleView.setVisibility(View.VISIBLE);
            squareView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Runs when phase one ends: the square takes over for phase two.
     */
    private class SquareVisibleListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            circleView.setVisibility(View.INVISIBLE);
            triangleView.setVisibility(INVISIBLE);
            squareView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any value other than VISIBLE, INVISIBLE as well as GONE, stops the loop; VISIBLE starts
        // it unless a loop is already running.
        if (visibility == View.VISIBLE) {
            if (!running) {
                startAnimation();
            }
        } else {
            stopAnimation();
        }
    }
}
