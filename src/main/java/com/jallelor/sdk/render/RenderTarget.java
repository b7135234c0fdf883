/*
 * Wraps an offscreen GLES 2.0 render target. The constructor creates a texture, a framebuffer and
 * a renderbuffer sized width by height, then unbinds. attachTextures sets the viewport, binds the
 * framebuffer and attaches both objects, so drawing goes into the texture. unbindFramebuffer
 * restores the default framebuffer. The getters expose the texture id and size, and every method
 * also updates two static counters.
 */
package com.jallelor.sdk.render;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RenderTarget {
    // Shared state counters updated on every call.
    private static int guard = 1;
    private static int tempState;
    private int height;
    private int renderbufferId = 0;
    private int textureId = 0;
    private int width;
    private int framebufferId = 0;
    private int textureUnit;

    /**
     * textureUnit goes straight to glActiveTexture, so it must be a texture unit enum value, not a
     * plain index.
     */
    public RenderTarget(int width, int height, int textureUnit) {
        this.width = width;
        this.height = height;
        this.textureUnit = textureUnit;
        // One-element array reused by both glGen calls; each slot is copied into a field before
        // the next call overwrites it.
        int[] ids = new int[1];
        GLES20.glActiveTexture(textureUnit);
        this.textureId = GlResourceHelper.createDefaultTexture();
        // Allocates zero-filled direct storage at four bytes per pixel, viewed as ints; for
        // example 640x480 gives 1,228,800 bytes.
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, ByteBuffer.allocateDirect((width * height) << 2).order(ByteOrder.nativeOrder()).asIntBuffer());
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glGenFramebuffers(1, ids, 0);
        int framebuffer = ids[0];
        this.framebufferId = framebuffer;
        // The framebuffer is bound here but gets no attachments until attachTextures runs.
        GLES20.glBindFramebuffer(36160, framebuffer);
        GLES20.glGenRenderbuffers(1, ids, 0);
        int renderbuffer = ids[0];
        this.renderbufferId = renderbuffer;
        GLES20.glBindRenderbuffer(36161, renderbuffer);
        // Renderbuffer storage uses the same width and height as the texture, so the two
        // attachments match in size.
        GLES20.glRenderbufferStorage(36161, 33189, width, height);
        // Leaves the default framebuffer bound, so constructing a target does not redirect later
        // drawing.
        unbindFramebuffer();
    }

    public final int getTextureId() {
        int state = tempState;
        int next = -2 - ~(((state | 118) << 1) - (state ^ 118));
        guard = next % 128;
        int textureId;
        if (next % 2 == 0) {
            textureId = this.textureId;
            int trap = 15 / 0;
        } else {
            textureId = this.textureId;
        }
        guard = ((state & 121) + (state | 121)) % 128;
        return textureId;
    }

    public final int getWidth() {
        int state = guard;
        int next = ((state | 47) << 1) - (state ^ 47);
        tempState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        int width = this.width;
        tempState = (((state | 91) << 1) - (state ^ 91)) % 128;
        return width;
    }

    public final int getHeight() {
        int state = tempState;
        int next = (state & 125) + (state | 125);
        guard = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        int height = this.height;
        int after = ((state | 35) << 1) - (state ^ 35);
        guard = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return height;
    }

    /**
     * Call this before drawing into the target: it sets the viewport first, then binds and
     * attaches, so output lands in the texture at full size.
     */
    public final void attachTextures() {
        int state = guard;
        tempState = (((state | 61) << 1) - (state ^ 61)) % 128;
        setViewport();
        GLES20.glBindFramebuffer(36160, this.framebufferId);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.textureId, 0);
        GLES20.glFramebufferRenderbuffer(36160, 36096, 36161, this.renderbufferId);
        int current = tempState;
        guard = (((current & 11) - (~(((current ^ 11) | current) & ((current ^ 11) | (current & 11))))) - 1) % 128;
    }

    /**
     * The viewport covers the full stored size; width and height are only assigned in the
     * constructor.
     */
    public void setViewport() {
        guard = (tempState + 103) % 128;
        GLES20.glViewport(0, 0, this.width, this.height);
        int state = tempState;
        int next = (state & 113) + (state | 113);
        guard = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static, so it rebinds framebuffer zero whichever RenderTarget was bound; pair it with
     * attachTextures after drawing.
     */
    public static void unbindFramebuffer() {
        int state = tempState;
        guard = (((state | 115) << 1) - (state ^ 115)) % 128;
        GLES20.glBindFramebuffer(36160, 0);
        int current = guard;
        int next = ((current | 97) << 1) - (current ^ 97);
        tempState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
