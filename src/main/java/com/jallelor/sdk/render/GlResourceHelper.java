/*
 * Creates OpenGL ES 2.0 textures and shader programs through static GLES20 calls, so its methods
 * need a current GL context on the calling thread. createProgramFromResources reads two raw
 * resources as text and hands them to createProgram, which compiles a vertex and a fragment shader
 * through compileShader, then links them into a program. createTexture generates, binds and
 * configures one texture. Each method also updates the two shared state fields, whose values pick
 * branches in later calls.
 */
package com.jallelor.sdk.render;

import android.content.Context;
import android.opengl.GLES20;

import com.jallelor.sdk.logging.IPLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class GlResourceHelper {
    // Rolling state values; their parity picks between code paths below.
    private static int stateValue = 1;
    private static int stateCounter = 0;

    /**
     * Takes a texture target and returns the new texture name after binding it. With the initial
     * stateValue of 1, the first call computes (1 + 15) % 128 = 16, which is even, so the
     * glGenTextures(1, ...) path runs.
     */
    public static int createTexture(int i) {
        int[] iArr;
        int i2 = (stateValue + 15) % 128;
        stateCounter = i2;
        if (i2 % 2 != 0) {
            iArr = new int[1];
            GLES20.glGenTextures(0, iArr, 0);
            GLES20.glBindTexture(i, iArr[1]);
        } else {
            iArr = new int[1];
            GLES20.glGenTextures(1, iArr, 0);
            GLES20.glBindTexture(i, iArr[0]);
        }
        // 36197 is GL_TEXTURE_EXTERNAL_OES, which supports only CLAMP_TO_EDGE (33071) wrapping.
        // For any other target, linear filtering and REPEAT (10497) wrapping are applied to
        // GL_TEXTURE_2D (3553).
        if (i != 36197) {
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameteri(3553, 10242, 10497);
            GLES20.glTexParameteri(3553, 10243, 10497);
            stateValue = (stateCounter + 69) % 128;
        } else {
            GLES20.glTexParameterf(36197, 10241, 9729.0f);
            GLES20.glTexParameterf(36197, 10240, 9729.0f);
            GLES20.glTexParameteri(36197, 10242, 33071);
            GLES20.glTexParameteri(36197, 10243, 33071);
            stateCounter = (stateValue + 113) % 128;
        }
        int texture = iArr[0];
        stateValue = (stateCounter + 87) % 128;
        return texture;
    }

    /**
     * With stateValue at 1, 1 + 95 = 96 is even, so GL_TEXTURE_2D (3553) is the target passed on.
     */
    public static int createDefaultTexture() {
        int i = stateValue + 95;
        stateCounter = i % 128;
        return createTexture(i % 2 != 0 ? 25834 : 3553);
    }

    /**
     * Compiles the vertex shader (35633) first and the fragment shader (35632) second. If the
     * vertex compile returns 0, the fragment shader is never compiled.
     */
    public static int createProgram(String str, String str2) {
        int i = (stateValue + 77) % 128;
        stateCounter = i;
        if (i % 2 != 0) {
            compileShader(35633, str);
            throw null;
        }
        int compileShader = compileShader(35633, str);
        if (compileShader == 0) {
            int i2 = (stateCounter + 119) % 128;
            stateValue = i2;
            if (i2 % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
            return 0;
        }
        int compileShader2 = compileShader(35632, str2);
        if (compileShader2 == 0) {
            int i2 = (stateCounter + 71) % 128;
            stateValue = i2;
            return i2 % 2 != 0 ? 0 : 1;
        }
        int glCreateProgram = GLES20.glCreateProgram();
        if (glCreateProgram == 0) {
            stateValue = (stateCounter + 59) % 128;
            stateValue = (stateCounter + 105) % 128;
            return 0;
        }
        GLES20.glAttachShader(glCreateProgram, compileShader);
        GLES20.glAttachShader(glCreateProgram, compileShader2);
        // Linking must come after both attachments, and glLinkProgram reports failure only through
        // program state, which is read back as LINK_STATUS (35714).
        GLES20.glLinkProgram(glCreateProgram);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(glCreateProgram, 35714, linkStatus, 0);
        // The info log is read before glDeleteProgram, while the handle is still valid.
        if (linkStatus[0] == 0) {
            IPLog.error("MyGLUtils", GLES20.glGetProgramInfoLog(glCreateProgram));
            GLES20.glDeleteProgram(glCreateProgram);
            return 0;
        }
        int i4 = (stateValue + 49) % 128;
        stateCounter = i4;
        if (i4 % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return glCreateProgram;
    }

    /**
     * Returns 0 when glCreateShader fails or COMPILE_STATUS (35713) reports failure. A shader that
     * fails to compile is logged and deleted before 0 is returned.
     */
    private static int compileShader(int i, String str) {
        stateValue = (stateCounter + 99) % 128;
        int glCreateShader = GLES20.glCreateShader(i);
        if (glCreateShader != 0) {
            GLES20.glShaderSource(glCreateShader, str);
            GLES20.glCompileShader(glCreateShader);
            int[] iArr = new int[1];
            GLES20.glGetShaderiv(glCreateShader, 35713, iArr, 0);
            if (iArr[0] == 0) {
                int i2 = (stateCounter + 75) % 128;
                stateValue = i2;
                int i3 = i2 % 2;
                IPLog.error("MyGLUtils", GLES20.glGetShaderInfoLog(glCreateShader));
                GLES20.glDeleteShader(glCreateShader);
                return 0;
            }
            int i4 = (stateValue + 69) % 128;
            stateCounter = i4;
            if (i4 % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            return glCreateShader;
        }
        stateValue = (stateCounter + 99) % 128;
        return glCreateShader;
    }

    /**
     * The first resource id supplies the vertex shader source and the second the fragment shader
     * source.
     */
    public static int createProgramFromResources(Context context, int i, int i2) {
        stateValue = (stateCounter + 97) % 128;
        int createProgram = createProgram(readRawResource(context, i), readRawResource(context, i2));
        stateValue = (stateCounter + 9) % 128;
        return createProgram;
    }

    /**
     * Decodes the bytes with the platform default charset through
     * ByteArrayOutputStream.toString(). An IOException returns an empty string instead of
     * propagating.
     */
    private static String readRawResource(Context context, int i) {
        String result;
        try {
            InputStream openRawResource = context.getResources().openRawResource(i);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int read = openRawResource.read();
            stateValue = (stateCounter + 125) % 128;
            // read() returns -1 at end of stream, and each byte is written before the next one is
            // read.
            while (read != -1) {
                int i2 = (stateCounter + 9) % 128;
                stateValue = i2;
                if (i2 % 2 != 0) {
                    byteArrayOutputStream.write(read);
                    read = openRawResource.read();
                } else {
                    byteArrayOutputStream.write(read);
                    openRawResource.read();
                    throw null;
                }
            }
            result = byteArrayOutputStream.toString();
            openRawResource.close();
            stateValue = (stateCounter + 1) % 128;
        } catch (IOException unused) {
            result = "";
        }
        int i3 = stateValue + 109;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return result;
    }
}
