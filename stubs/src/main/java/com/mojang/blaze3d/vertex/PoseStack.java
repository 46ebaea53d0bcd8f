// Stand-in for Minecraft 1.20.1 (not the game's code): the stack of translations and scales applied to drawing.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[] {0, 0, 1, 1});
    }

    /** pushPose */
    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    /** popPose */
    public void m_85849_() {
        poses.pop();
    }

    /** translate */
    public void m_252880_(float x, float y, float z) {
        // Unlike the game's full matrix, z is ignored here.
        float[] pose = poses.peek();
        pose[0] += x * pose[2];
        pose[1] += y * pose[3];
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[2] *= x;
        pose[3] *= y;
    }

    public int x(int x) {
        return Math.round(poses.peek()[0] + x * poses.peek()[2]);
    }

    public int y(int y) {
        return Math.round(poses.peek()[1] + y * poses.peek()[3]);
    }
}
