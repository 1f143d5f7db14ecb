/*
 * Plain data holder for one point of the gesture grid. It stores the point's x and y position and
 * its row and column, and three int constants name the normal, selected and error states.
 */
package com.daltabex.register;

/**
 * 一个点的坐标、所在行列
 */
public class LocusPoint {
    /**
     * 普通状态
     */
    public static int STATE_NORMAL = 0;
    /**
     * 已选状态
     */
    public static int STATE_SELECTED = 1;
    /**
     * 错误状态
     */
    public static int STATE_ERROR = 2;

    public float posX; // x坐标

    public float posY; // y坐标

    public int row = 0; // 所在行

    public int column = 0; // 所在列


    public LocusPoint() {
    }

    public LocusPoint(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }

}
