/*
 * Animation that rotates a view about its X and Y axes with a Camera, optionally moves it along
 * the depth axis as time progresses, and pivots the result about a given center. startFlip builds
 * one with the view's center and zero depth, runs it for 10 ms and keeps the final transform, so
 * the view effectively snaps to the requested rotation.
 */
package com.quasator.thumbnailmaker.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3D变换动画类
 */
public class CameraFlipAnimation extends Animation {
    private final float rotateYDegrees;
    private final float rotateXDegrees;

    private final float centerX;
    private final float centerY;

    private final float depth;
    private final boolean reverse;
    /**
     * Created in initialize, so applyTransformation depends on the framework calling initialize
     * first.
     */
    private Camera camera;

    private boolean fillAfter;

    /**
     * 初始化
     * @param rotateYDegrees Y轴方向的旋转角度
     * @param rotateXDegrees X轴方向的旋转角度
     * @param centerX 旋转的中心点，相对于View的X坐标
     * @param centerY 旋转的中心点，相对于View的Y坐标
     * @param depth 3D效果的深度
     * @param reverse 为true时深度随动画进度增加，否则随进度减小
     * @param fillAfter 保存的标志，动画计算中未使用
     */
    public CameraFlipAnimation(float rotateYDegrees,float rotateXDegrees,float centerX,float centerY,float depth,boolean reverse,boolean fillAfter){
        this.rotateYDegrees = rotateYDegrees;
        this.rotateXDegrees = rotateXDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
        this.fillAfter = fillAfter;
    }

    /**
     * 应用动画效果
     * @param view 目标View
     * @param rotateY Y轴方向的旋转角度
     * @param rotateX X轴方向的旋转角度
     */
    public static void startFlip(View view,float rotateY,float rotateX) {
        // If the view has not been laid out yet its size is 0, so the pivot falls at its top-left
        // corner.
        final float centerX = view.getWidth()/2.0f;
        final float centerY = view.getHeight()/2.0f;
        CameraFlipAnimation flipAnimation = new CameraFlipAnimation(rotateY, rotateX, centerX, centerY, 0f, false, false);
        flipAnimation.setDuration(10);
        flipAnimation.setFillAfter(true);
        view.startAnimation(flipAnimation);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t){
        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;
        final Matrix matrix = t.getMatrix();
        camera.save();
        if(reverse){
            // With depth 100 at interpolatedTime 0.25, the reverse branch moves z by 25 and the
            // other branch moves it by 75.
            camera.translate(0f, 0f, depth * interpolatedTime);
        }else{
            camera.translate(0f, 0f, depth * (1-interpolatedTime));
        }
        // X rotation is applied before Y. The save and restore around these calls make each frame
        // start from the same camera state, so rotations do not pile up across frames.
        camera.rotateX(rotateXDegrees);
        camera.rotateY(rotateYDegrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Shifts the pivot point to the origin before the rotation and back afterwards, so the
        // view turns about (centerX, centerY) rather than its top-left corner.
        matrix.preTranslate(-centerX,-centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }
}
