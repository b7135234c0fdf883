/*
 * Draws an external OES texture into an offscreen FrameSurface and passes that surface's texture
 * to the subclass through onFrameRendered; renderTextures instead sets up a caller-supplied
 * program with several 2D texture channels. The program id, the vertex and texture-coordinate
 * buffers and the current frame are static, so every instance shares them. The constructor builds
 * whichever of these are missing, release drops them all, and later constructors or draws build
 * them again. Each GLES20 call here needs a GL context current on the calling thread. The size
 * getters report the current frame's dimensions, or fall back to the size given to setSize when no
 * frame exists.
 */
package com.jallelor.sdk.render;

import android.opengl.GLES20;
import android.util.Size;

import androidx.annotation.CallSuper;

import com.jallelor.sdk.graphics.FrameCallback;
import com.jallelor.sdk.graphics.FrameSurface;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class GlTextureRenderer {
    // Counters mixed on every call; some branches depend on their parity.
    private static int lastState = 1;
    /**
     * Positions for the full-screen quad, built from vertexCoords. renderTextures and drawFrame
     * both use it.
     */
    private static FloatBuffer vertexBuffer;
    /**
     * Built from the fixed textureCoords and used only by renderTextures.
     */
    private static FloatBuffer texCoordBuffer;
    /**
     * The texCoords array passed to the constructor. It is read only when frameVertexBuffer has to
     * be built, so the array from the first constructor stays in use until release clears the
     * buffer.
     */
    private static float[] pendingVertexData;
    /**
     * Despite its name, drawFrame binds this buffer to vTexCoord. The constructor's array
     * therefore decides how the external texture is sampled.
     */
    private static FloatBuffer frameVertexBuffer;
    /**
     * Offscreen target for drawFrame. It is kept while the requested width and height stay the
     * same.
     */
    private static FrameSurface currentFrame;
    /**
     * Four (x, y) vertices in triangle-strip order: (1,-1), (-1,-1), (1,1), (-1,1). They cover the
     * whole clip space.
     */
    private static float[] vertexCoords = new float[]{1.0f, -1.0f, -1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f};
    /**
     * Texture coordinates that match vertexCoords one to one, so the corner at clip (1,-1) samples
     * (1,0).
     */
    private static float[] textureCoords = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    /**
     * Zero means no program has been built yet. The constructor checks this value and release sets
     * it back to zero.
     */
    private static int programId = 0;
    private static int stateValue;
    /**
     * Fallback size for the getters when currentFrame is null.
     */
    private static Size frameSize;
    /**
     * Counts drawFrame calls on this instance. setupProgram passes it as the iFrame uniform.
     */
    private int frameCount = 0;

    static {
        // Starts at 0x0, so both getters return 0 until setSize is called or a frame exists.
        frameSize = new Size(0, 0);
        int i = stateValue;
        int i1 = i & 71;
        int i2 = (i | 71) & ~i1;
        int i3 = i1 << 1;
        lastState = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
    }

    /**
     * Builds only the shared objects that are still missing. A second instance reuses the first
     * one's buffers and program, and its texCoords are ignored while frameVertexBuffer exists.
     */
    public GlTextureRenderer(float[] texCoords) {
        if (vertexBuffer == null) {
            createVertexBuffer();
        }
        if (texCoordBuffer == null) {
            createTextureCoordBuffer();
        }
        if (frameVertexBuffer == null) {
            pendingVertexData = texCoords;
            createFrameVertexBuffer();
        }
        if (programId == 0) {
            // Pairs a pass-through vertex shader with a fragment shader that samples iChannel0 as
            // samplerExternalOES. This is why drawFrame binds its input to the external-texture
            // target rather than GL_TEXTURE_2D.
            programId = GlResourceHelper.createProgram("attribute vec4 vPosition;\nattribute vec4 vTexCoord;\n\nvarying vec2 texCoord;\n\nvoid main() {\n    gl_Position = vPosition;\n    texCoord = vTexCoord.xy;\n}", "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n\nvarying vec2                texCoord;\nuniform samplerExternalOES  iChannel0;\n\nvoid main() {\n    gl_FragColor = texture2D(iChannel0, texCoord);\n}");
        }
    }

    /**
     * Only changes what the getters return when there is no current frame. It does not resize an
     * existing FrameSurface.
     */
    public static void setSize(int width, int height) {
        frameSize = new Size(width, height);
        int i2 = lastState;
        int i3 = (i2 ^ 88) + ((i2 & 88) << 1);
        int i4 = ~i3 + (i3 << 1);
        stateValue = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    private static void createTextureCoordBuffer() {
        int i = lastState;
        int i1 = i & 23;
        int i2 = i1 - ~-(-(i ^ 23 | i1)) - 1;
        stateValue = i2 % 128;
        if (i2 % 2 != 0) {
            texCoordBuffer = ByteBuffer.allocateDirect(textureCoords.length << 3).order(ByteOrder.nativeOrder()).asFloatBuffer();
            texCoordBuffer.put(textureCoords);
            ((Buffer) texCoordBuffer).position(1);
        } else {
            // Eight floats times four bytes gives 32 bytes. The direct buffer uses native byte
            // order because GL reads the memory as is.
            texCoordBuffer = ByteBuffer.allocateDirect(textureCoords.length << 2).order(ByteOrder.nativeOrder()).asFloatBuffer();
            texCoordBuffer.put(textureCoords);
            ((Buffer) texCoordBuffer).position(0);
        }
    }

    /**
     * Returns the current frame's height, or frameSize's height when no frame has been drawn yet
     * or after release.
     */
    public static int getFrameHeight() {
        int i = stateValue;
        int i1 = i & 47;
        int i2 = -(-(i | 47));
        int i3 = (i1 & i2) + (i2 | i1);
        lastState = i3 % 128;
        boolean hasFrame;
        if (i3 % 2 == 0) {
            FrameSurface frame = currentFrame;
            int i4 = 44 / 0;
            hasFrame = frame != null;
        } else {
            hasFrame = currentFrame != null;
        }
        if (!hasFrame) {
            int height = frameSize.getHeight();
            int i4 = stateValue;
            int i5 = i4 & 71;
            int i6 = ((i4 | 71) & ~i5) + (i5 << 1);
            lastState = i6 % 128;
            if (i6 % 2 == 0) {
                throw null;
            }
            return height;
        }
        int height = currentFrame.getHeight();
        int i4 = lastState;
        int i5 = (i4 ^ 65 | i4 & 65) << 1;
        int i6 = -(~i4 & 65 | i4 & ~65);
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        stateValue = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
        return height;
    }

    private static void createVertexBuffer() {
        lastState = (stateValue + 89) % 128;
        // Eight floats shifted left by 2 gives 32 bytes. The buffer is rewound to position 0 after
        // the put because glVertexAttribPointer starts reading at the buffer's current position.
        vertexBuffer = ByteBuffer.allocateDirect(vertexCoords.length << 2).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertexCoords);
        ((Buffer) vertexBuffer).position(0);
        int i = lastState + 81;
        stateValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Copies pendingVertexData into a new direct buffer and rewinds it, so callers must set
     * pendingVertexData first. Both the constructor and drawFrame rely on the value the
     * constructor stored.
     */
    private static void createFrameVertexBuffer() {
        int i = stateValue;
        int i1 = (i ^ 87) + ((i & 87) << 1);
        lastState = i1 % 128;
        if (i1 % 2 == 0) {
            int length = pendingVertexData.length;
            int i2 = length & 4 | ~length & ~4;
            int i3 = -(-((length & ~4) << 1));
            frameVertexBuffer = ByteBuffer.allocateDirect((i2 ^ i3) + ((i3 & i2) << 1)).order(ByteOrder.nativeOrder()).asFloatBuffer();
            frameVertexBuffer.put(pendingVertexData);
        } else {
            frameVertexBuffer = ByteBuffer.allocateDirect(pendingVertexData.length << 2).order(ByteOrder.nativeOrder()).asFloatBuffer();
            frameVertexBuffer.put(pendingVertexData);
        }
        ((Buffer) frameVertexBuffer).position(0);
    }

    /**
     * True only when a program exists and drawFrame has created a frame. It returns false again
     * after release.
     */
    public static boolean isReady() {
        int i = stateValue;
        int i1 = i & 9;
        int i2 = i ^ 9 | i1;
        lastState = ((i1 & i2) + (i1 | i2)) % 128;
        if (programId != 0) {
            lastState = (((i | 9) << 1) - (i ^ 9)) % 128;
            if (currentFrame != null) {
                int i3 = i & 115;
                int i4 = i ^ 115 | i3;
                int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
                lastState = i5 % 128;
                return true;
            }
        }
        int i3 = lastState;
        stateValue = ((i3 ^ 54) + ((i3 & 54) << 1) - 1) % 128;
        return false;
    }

    /**
     * Returns the current frame's width, or falls back to frameSize in the same way as
     * getFrameHeight.
     */
    public static int getFrameWidth() {
        int i = lastState;
        int i1 = i & 77;
        int i2 = i1 + (i ^ 77 | i1);
        int i3 = i2 % 128;
        stateValue = i3;
        boolean hasFrame;
        if (i2 % 2 != 0) {
            FrameSurface frame = currentFrame;
            int i4 = 62 / 0;
            hasFrame = frame != null;
        } else {
            hasFrame = currentFrame != null;
        }
        if (!hasFrame) {
            int i4 = (i3 & 103) + (i3 | 103);
            lastState = i4 % 128;
            int width;
            if (i4 % 2 == 0) {
                width = frameSize.getWidth();
                int i5 = 87 / 0;
            } else {
                width = frameSize.getWidth();
            }
            return width;
        }
        int width = currentFrame.getWidth();
        int i4 = lastState;
        int i5 = i4 & 47;
        int i6 = i5 - ~(i4 ^ 47 | i5) - 1;
        stateValue = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return width;
    }

    /**
     * Prepares a program for multi-channel sampling but issues no draw call. Sampler uniforms that
     * the program lacks get location -1, and GL ignores glUniform calls on -1.
     */
    private void setupProgram(int program, FloatBuffer positionBuffer, FloatBuffer coordBuffer, int[] textureIds, int[][] channelSizes) {
        int i1 = lastState;
        stateValue = ((i1 & 19) + (i1 | 19)) % 128;
        GLES20.glUseProgram(program);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "iFrame"), this.frameCount);
        int positionLocation = GLES20.glGetAttribLocation(program, "vPosition");
        GLES20.glEnableVertexAttribArray(positionLocation);
        // Two components of GL_FLOAT (5126) each, with an 8-byte stride, which is two floats of
        // four bytes.
        GLES20.glVertexAttribPointer(positionLocation, 2, 5126, false, 8, positionBuffer);
        int texCoordLocation = GLES20.glGetAttribLocation(program, "vTexCoord");
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, 5126, false, 8, coordBuffer);
        int i2 = stateValue;
        int i3 = i2 & ~3 | ~i2 & 3;
        int i4 = -(-((i2 & 3) << 1));
        lastState = ((i3 & i4) + (i4 | i3)) % 128;
        int channel = 0;
        while (channel < textureIds.length) {
            int i6 = stateValue;
            int i7 = i6 & 55;
            int i8 = -(-(i6 | 55));
            lastState = (((i7 | i8) << 1) - (i8 ^ i7)) % 128;
            // Channel n is bound to texture unit n as GL_TEXTURE_2D (3553), and sampler
            // iChannel<n> is given n. For example, channel 2 uses iChannel2 on unit GL_TEXTURE0+2.
            int samplerLocation = GLES20.glGetUniformLocation(program, "iChannel".concat(String.valueOf(channel)));
            // GL_TEXTURE0 + channel
            int i9 = channel & 33984;
            int i10 = 33984 ^ channel | i9;
            GLES20.glActiveTexture((i9 ^ i10) + ((i10 & i9) << 1));
            GLES20.glBindTexture(3553, textureIds[channel]);
            GLES20.glUniform1i(samplerLocation, channel);
            channel++;
            int i11 = stateValue;
            lastState = ((i11 ^ 94) + ((i11 & 94) << 1) - 1) % 128;
        }
        // Each channel contributes one (width, height, 1) triple. For example, sizes {640,480} and
        // {320,240} give [640,480,1,320,240,1].
        float[] resolutions = new float[channelSizes.length * 3];
        int i7 = lastState;
        stateValue = ((i7 ^ 89) + ((i7 & 89) << 1)) % 128;
        int index = 0;
        while (index < channelSizes.length) {
            int i9 = lastState;
            int offset = index * 3;
            int[] size = channelSizes[index];
            resolutions[offset] = size[0];
            int i11 = offset | 1;
            // Offsets are multiples of three, so this index works out to offset+1. For offset 3,
            // i11 is 3 and the index is 6-2=4.
            resolutions[(i11 << 1) - (i11 & ~(offset & 1))] = size[1];
            // This works out to offset+2. For offset 3 it is 0+6-1=5.
            resolutions[(offset ^ 3) + ((offset & 3) << 1) - 1] = 1.0f;
            int i12 = index & 1;
            int i13 = -(-(index ^ 1 | i12));
            // This sum is (index&1)+(index|1), which always equals index+1.
            index = ((i13 & i12) << 1) + (i12 ^ i13);
            int i14 = i9 & 39;
            int i15 = i9 ^ 39 | i14;
            stateValue = ((i14 & i15) + (i15 | i14)) % 128;
        }
        // The count is in vec3 units, one per channel.
        GLES20.glUniform3fv(GLES20.glGetUniformLocation(program, "iChannelResolution"), channelSizes.length, FloatBuffer.wrap(resolutions));
        int i9 = lastState;
        int i10 = i9 & 81;
        int i11 = (i9 | 81) & ~i10;
        int i12 = i10 << 1;
        int i13 = ((i11 | i12) << 1) - (i11 ^ i12);
        stateValue = i13 % 128;
        if (i13 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reuses currentFrame only when both its width and height match. Otherwise a new FrameSurface
     * replaces it, and the earlier callback stays with the old surface.
     */
    public final synchronized void drawFrame(int textureId, int width, int height, FrameCallback frameCallback) {
        int i3 = lastState;
        stateValue = (((i3 ^ 123 | i3 & 123) << 1) - (i3 & ~123 | ~i3 & 123)) % 128;
        GlFrameBuffer frame = currentFrame;
        boolean reuseFrame = false;
        if (frame != null) {
            stateValue = ((i3 & 45) - ~-(-(i3 | 45)) - 1) % 128;
            if (frame.getWidth() == width) {
                int i4 = lastState;
                int i5 = ((i4 | 79) << 1) - (i4 ^ 79);
                stateValue = i5 % 128;
                if (i5 % 2 != 0) {
                    currentFrame.getHeight();
                    throw null;
                }
                reuseFrame = currentFrame.getHeight() == height;
            }
        }
        if (!reuseFrame) {
            currentFrame = new FrameSurface(width, height, frameCallback);
            stateValue = (lastState + 17) % 128;
        }
        GLES20.glUseProgram(programId);
        int samplerLocation = GLES20.glGetUniformLocation(programId, "iChannel0");
        GLES20.glActiveTexture(33984);
        // Binds textureId to unit 0 as GL_TEXTURE_EXTERNAL_OES (36197), matching the
        // samplerExternalOES uniform that is set to 0 on the next line.
        GLES20.glBindTexture(36197, textureId);
        GLES20.glUniform1i(samplerLocation, 0);
        int positionLocation = GLES20.glGetAttribLocation(programId, "vPosition");
        GLES20.glEnableVertexAttribArray(positionLocation);
        // The buffers may have been cleared by release since construction, so any missing buffer
        // is rebuilt before it is handed to GL.
        if (vertexBuffer == null) {
            int i4 = lastState;
            int i5 = i4 ^ 27;
            int i6 = (i4 & 27) << 1;
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            stateValue = i7 % 128;
            if (i7 % 2 != 0) {
                createVertexBuffer();
                int i8 = 43 / 0;
            } else {
                createVertexBuffer();
            }
            int i8 = lastState;
            stateValue = ((i8 ^ 9) + ((i8 & 9) << 1)) % 128;
        }
        GLES20.glVertexAttribPointer(positionLocation, 2, 5126, false, 8, vertexBuffer);
        int texCoordLocation = GLES20.glGetAttribLocation(programId, "vTexCoord");
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        if (frameVertexBuffer == null) {
            int i4 = stateValue + 89;
            lastState = i4 % 128;
            if (i4 % 2 == 0) {
                createFrameVertexBuffer();
                throw null;
            }
            createFrameVertexBuffer();
        }
        GLES20.glVertexAttribPointer(texCoordLocation, 2, 5126, false, 8, frameVertexBuffer);
        // The frame must be bound before the clear and the draw, so that both land in the
        // offscreen surface rather than the default framebuffer.
        currentFrame.bind();
        GLES20.glClear(16384);
        // GL_TRIANGLE_STRIP (5) with four vertices draws the full-screen quad as two triangles.
        GLES20.glDrawArrays(5, 0, 4);
        GlFrameBuffer.unbind();
        // This second clear affects the framebuffer that is bound after unbind, and it leaves the
        // rendered frame untouched.
        GLES20.glClear(16384);
        // The subclass receives the offscreen texture together with the requested size. frameCount
        // goes up only after this call returns.
        onFrameRendered(currentFrame.getTextureId(), width, height);
        this.frameCount++;
        int i4 = lastState;
        int i5 = (i4 & 4) + (i4 | 4);
        int i6 = ~i5 + (i5 << 1);
        stateValue = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Clears the shared state for every instance. A later constructor rebuilds the program and
     * buffers, and the next drawFrame creates a new frame.
     */
    public final synchronized void release() {
        int i = lastState;
        int i1 = i & 71;
        int i2 = i1 + (i ^ 71 | i1);
        stateValue = i2 % 128;
        programId = 0;
        currentFrame = null;
        vertexBuffer = null;
        texCoordBuffer = null;
        frameVertexBuffer = null;
        int i3 = (i & ~81 | ~i & 81) + ((i & 81) << 1);
        stateValue = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 27 / 0;
        }
    }

    @CallSuper
    public final void reset() {
        // Resets only this instance's frameCount, so the next iFrame value is 0. The shared GL
        // state is left as it is.
        int i = stateValue;
        int i1 = (i ^ 85) + ((i & 85) << 1);
        int i2 = lastState = i1 % 128;
        this.frameCount = 0;
        stateValue = (i2 + 15) % 128;
    }

    /**
     * Rebuilds any buffers that release has cleared, then hands the quad and the fixed
     * textureCoords to setupProgram.
     */
    public final void renderTextures(int program, int[] textureIds, int[][] channelSizes) {
        int i1 = stateValue;
        lastState = ((i1 & 95) + (i1 | 95)) % 128;
        if (vertexBuffer == null) {
            int i2 = i1 & 81;
            lastState = (i2 - ~-(-(i1 ^ 81 | i2)) - 1) % 128;
            createVertexBuffer();
            int i3 = stateValue;
            int i4 = i3 & 99;
            int i5 = (i3 | 99) & ~i4;
            int i6 = i4 << 1;
            lastState = ((i5 ^ i6) + ((i5 & i6) << 1)) % 128;
        }
        if (texCoordBuffer == null) {
            int i2 = stateValue;
            lastState = ((i2 ^ 79) + ((i2 & 79) << 1)) % 128;
            createTextureCoordBuffer();
            int i3 = lastState;
            stateValue = ((i3 ^ 59) + ((i3 & 59) << 1)) % 128;
        }
        setupProgram(program, vertexBuffer, texCoordBuffer, textureIds, channelSizes);
        int i2 = stateValue;
        int i3 = (i2 ^ 89) + ((i2 & 89) << 1);
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 66 / 0;
        }
    }

    /**
     * Called once per drawFrame while the offscreen surface is no longer bound, with that
     * surface's texture id and the size passed to drawFrame.
     */
    public abstract void onFrameRendered(int textureId, int width, int height);
}
