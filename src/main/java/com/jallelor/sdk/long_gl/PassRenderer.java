/*
 * Runs an ordered chain of shader passes over one input texture per frame, alternating between two
 * offscreen render targets and drawing the final pass into whatever framebuffer is bound at the
 * end. setNextStage queues a Stage under the instance lock, and onFrameRendered picks it up
 * through advanceStage. onFrameRendered then sizes both targets with ensureSize and walks the
 * stage's passes. Each non-final pass goes through renderPass, which chooses drawQuad or drawPass,
 * and the final pass goes through drawOverlay. nextStage and currentStage are shared between
 * setNextStage and advanceStage, both synchronized on the instance.
 */
package com.jallelor.sdk.long_gl;

import android.opengl.GLES20;

import com.jallelor.sdk.render.GlTextureRenderer;
import com.jallelor.sdk.render.RenderTarget;

import java.util.ArrayList;
import java.util.Iterator;

public final class PassRenderer extends GlTextureRenderer {
    private static int opIndex = 1;
    private static int opState;
    /**
     * Pending stage written by setNextStage and taken exactly once by advanceStage; null while
     * nothing is queued.
     */
    private Stage nextStage;
    /**
     * Stage whose passes are run each frame; it stays in place until another is queued, so one
     * must have been set before the first onFrameRendered.
     */
    private Stage currentStage;
    /**
     * Two offscreen targets that passes alternate between; ensureSize keeps both at the size of
     * the latest frame.
     */
    private RenderTarget textureA;
    private RenderTarget textureB;

    public PassRenderer(float[] coordinates) { super(coordinates); }

    /**
     * Rebuilds a target only when it is missing or its width or height differs from the frame. A
     * steady 1280x720 stream allocates once, while a switch to 720x1280 replaces both targets.
     */
    private void ensureSize(int width, int height) {
        int base = opIndex;
        int step = ((base | 0x2b) << 1) - (base ^ 0x2b);
        int next = step % 128;
        opState = next;
        if (step % 2 != 0) {
            throw null;
        }
        RenderTarget first = this.textureA;
        keepFirst:
        {
            rebuildFirst:
            {
                if (first != null) {
                    next += 11;
                    opIndex = next % 128;
                    if (next % 2 == 0) {
                        int firstHeight = first.getHeight();
                        int trap = 32 / 0;
                        if (firstHeight != height) {
                            break rebuildFirst;
                        }
                    } else if (first.getHeight() != height) {
                        break rebuildFirst;
                    }
                    if (this.textureA.getWidth() == width) {
                        break keepFirst;
                    }
                }
            }
            // The third argument differs per target: 33988 and 33989 equal GLES20.GL_TEXTURE4 and
            // GL_TEXTURE5.
            this.textureA = new RenderTarget(width, height, 33988);
            int state = opState;
            int and = state & 0x45;
            int xor = (state | 0x45) & ~and;
            int carry = -(-(and << 1));
            opIndex = ((xor & carry) + (xor | carry)) % 128;
        }
        RenderTarget second = this.textureB;
        keepSecond:
        {
            if (second != null) {
                int counter = opIndex + 11;
                opState = counter % 128;
                if (counter % 2 != 0) {
                    second.getHeight();
                    throw null;
                }
                if (second.getHeight() == height && this.textureB.getWidth() == width) {
                    break keepSecond;
                }
            }
            this.textureB = new RenderTarget(width, height, 33989);
            int state = opState;
            int and = state & 0xf;
            opIndex = (((state ^ 0xf | and) << 1) - ((state | 0xf) & ~and)) % 128;
        }
        int state = opState;
        int xor = state ^ 0x5f;
        int doubled = (state & 0x5f | xor) << 1;
        int negated = -xor;
        int sum = (doubled ^ negated) + ((doubled & negated) << 1);
        opIndex = sum % 128;
        if (sum % 2 == 0) {
            int trap = 49 / 0;
        }
    }

    /**
     * Moves a queued stage into currentStage and clears the queue, so a stage set mid-frame takes
     * effect at the start of the next frame. With nothing queued, the same current stage is
     * returned again.
     */
    private synchronized Stage advanceStage() {
        int state = opState;
        int step = ((state | 0x77) << 1) - (state ^ 0x77);
        opIndex = step % 128;
        if (step % 2 != 0) {
            Stage stage = this.nextStage;
            if (stage != null) {
                this.currentStage = stage;
                this.nextStage = null;
                opIndex = (((state | 0x44) << 1) - (state ^ 0x44) - 1) % 128;
            }
            Stage stage2 = this.currentStage;
            int check = ((state ^ 0x35 | state & 0x35) << 1) - ~-(~state & 0x35 | state & ~0x35) - 1;
            opIndex = check % 128;
            if (check % 2 != 0) {
                return stage2;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Renders a pass that samples only the previous output. It binds the program with
     * sourceTexture, lets the pass set its own state, clears target's colour buffer (16384 is
     * GL_COLOR_BUFFER_BIT) and draws a four-vertex triangle strip (mode 5) into it.
     */
    private void drawPass(BaseRenderer pass, int width, int height, int sourceTexture, RenderTarget target) {
        int counter = opIndex;
        int xor = counter ^ 0x69;
        int carry = -(-((counter & 0x69) << 1));
        opState = ((xor & carry) + (carry | xor)) % 128;
        renderTextures(pass.getProgramId(), new int[]{sourceTexture}, new int[][]{{width, height}, {width, height}});
        pass.prepare();
        target.attachTextures();
        GLES20.glClear(16384);
        GLES20.glDrawArrays(5, 0, 4);
        // After unbinding, the framebuffer now bound is cleared too, so each draw leaves it empty
        // for the next step.
        RenderTarget.unbindFramebuffer();
        GLES20.glClear(16384);
        int state = opState;
        int and = state & 0x29;
        int union = -(-(state ^ 0x29 | and));
        int sum = (and ^ union) + ((union & and) << 1);
        opIndex = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
    }

    /**
     * Only queues the stage; advanceStage swaps it in on the next onFrameRendered while holding
     * the same lock.
     */
    public final synchronized void setNextStage(Stage stage) {
        int counter = opIndex;
        int xor = counter ^ 0x7d;
        int step = ((counter & 0x7d | xor) << 1) - ~-xor - 1;
        opState = step % 128;
        if (step % 2 != 0) {
            this.nextStage = stage;
            int trap = 39 / 0;
        } else {
            this.nextStage = stage;
        }
    }

    /**
     * Renders one frame: it fetches the stage, sizes the targets, then runs the passes in list
     * order. An empty pass list leaves the loop untouched and draws nothing.
     */
    @Override
    public final void onFrameRendered(int inputTexture, int width, int height) {
        int state = opState;
        int xor = state ^ 0x5b;
        int carry = -(-((state & 0x5b) << 1));
        int step = ((xor | carry) << 1) - (carry ^ xor);
        opIndex = step % 128;
        Iterator<BaseRenderer> iterator;
        int size;
        int index;
        if (step % 2 == 0) {
            ArrayList<BaseRenderer> passes = advanceStage().passes;
            ensureSize(width, height);
            size = passes.size();
            iterator = passes.iterator();
            index = 1;
        } else {
            ArrayList<BaseRenderer> passes = advanceStage().passes;
            ensureSize(width, height);
            size = passes.size();
            iterator = passes.iterator();
            index = 0;
        }
        int loopState = opState;
        opIndex = (((loopState | 0x40) << 1) - (loopState ^ 0x40) - 1) % 128;
        RenderTarget target = null;
        // Passes alternate between the two render targets, each reading the previous pass's output.
        while (iterator.hasNext()) {
            int iterState = opState;
            opIndex = (((iterState | 0x1d) << 1) - (iterState ^ 0x1d)) % 128;
            BaseRenderer pass = iterator.next();
            // Adds one to the pass count, since x ^ 2 plus twice (x & 2) always equals x + 2. For
            // example, 1 gives 3 + 0 - 1 = 2, and 2 gives 0 + 4 - 1 = 3.
            index = (index ^ 2) + ((index & 2) << 1) - 1;
            int sourceTexture;
            // Count 1 means the first pass, which reads the raw input and writes textureA.
            if (index == 1) {
                int branchState = opState;
                int branchStep = (branchState ^ 0x4b) + ((branchState & 0x4b) << 1);
                opIndex = branchStep % 128;
                if (branchStep % 2 == 0) {
                    throw null;
                }
                target = this.textureA;
                sourceTexture = inputTexture;
            } else {
                RenderTarget first = this.textureA;
                // Later passes flip targets: after writing A, the pass reads A and writes B, and
                // after B it reads B and writes A. With four passes the writes go A, B, A, and the
                // fourth pass reads A.
                if (target == first) {
                    int branchState = opState;
                    int branchStep = ((branchState | 0x6f) << 1) - (branchState ^ 0x6f);
                    opIndex = branchStep % 128;
                    if (branchStep % 2 == 0) {
                        first.getTextureId();
                        throw null;
                    }
                    target = textureB;
                    sourceTexture = first.getTextureId();
                    int afterState = opState;
                    opIndex = ((afterState & 0x21) + (afterState | 0x21)) % 128;
                } else {
                    sourceTexture = textureB.getTextureId();
                    int branchState = opState;
                    int and = branchState & 0x4f;
                    opIndex = (((branchState ^ 0x4f | and) << 1) - ((branchState | 0x4f) & ~and)) % 128;
                    target = first;
                }
            }
            // The last pass is not kept in a target; drawOverlay draws it from sourceTexture into
            // the bound framebuffer and the method returns. With a single pass, its source is
            // inputTexture, and it is also rendered into textureA before the overlay draw.
            if (index == size) {
                int lastStep = (opIndex + 89) % 128;
                opState = lastStep;
                if (size == 1) {
                    int singleStep = (lastStep & 0x19) + (lastStep | 0x19);
                    opIndex = singleStep % 128;
                    if (singleStep % 2 == 0) {
                        renderPass(pass, width, height, sourceTexture, inputTexture, target);
                        throw null;
                    }
                    renderPass(pass, width, height, sourceTexture, inputTexture, target);
                    opState = (opIndex + 21) % 128;
                }
                drawOverlay(pass, width, height, sourceTexture);
                int endState = opState;
                int doubled = (endState ^ 0x7b | endState & 0x7b) << 1;
                int negated = -(~endState & 0x7b | endState & ~0x7b);
                opIndex = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                return;
            }
            // Non-final passes write into target so the next iteration can read that texture as
            // its source.
            renderPass(pass, width, height, sourceTexture, inputTexture, target);
            int afterIndex = opIndex;
            opState = ((afterIndex ^ 0x38) + ((afterIndex & 0x38) << 1) - 1) % 128;
        }
        int endState = opState;
        int and = endState & 0x49;
        int union = endState ^ 0x49 | and;
        opIndex = ((and ^ union) + ((union & and) << 1)) % 128;
    }

    /**
     * Chooses the draw by needsSourceTexture. Passes that return true get both the previous output
     * and the original frame via drawQuad; the others get only the previous output via drawPass.
     */
    private void renderPass(BaseRenderer pass, int width, int height, int sourceTexture, int inputTexture, RenderTarget target) {
        int counter = opIndex;
        int and = counter & 0x63;
        int union = -(-(counter ^ 0x63 | and));
        opState = ((and & union) + (union | and)) % 128;
        if (pass.needsSourceTexture()) {
            drawQuad(pass, width, height, sourceTexture, inputTexture, target);
            opIndex = (opState + 55) % 128;
            return;
        }
        int counter2 = opIndex;
        opState = ((counter2 ^ 0x65) + ((counter2 & 0x65) << 1)) % 128;
        drawPass(pass, width, height, sourceTexture, target);
        int counter3 = opIndex;
        int low = counter3 & 1;
        opState = (low - ~(counter3 ^ 1 | low) - 1) % 128;
    }

    /**
     * Follows the same sequence as drawPass, but binds two textures in the order sourceTexture
     * then inputTexture. The program therefore sees the chained result first and the untouched
     * frame second.
     */
    private void drawQuad(BaseRenderer pass, int width, int height, int sourceTexture, int inputTexture, RenderTarget target) {
        int state = opState;
        int and = state & 0x15;
        opIndex = (((state | 0x15) & ~and) - ~(and << 1) - 1) % 128;
        renderTextures(pass.getProgramId(), new int[]{sourceTexture, inputTexture}, new int[][]{{width, height}, {width, height}});
        pass.prepare();
        // Attaching target before the clear and draw makes both land in that target rather than
        // the default framebuffer.
        target.attachTextures();
        GLES20.glClear(16384);
        GLES20.glDrawArrays(5, 0, 4);
        RenderTarget.unbindFramebuffer();
        GLES20.glClear(16384);
        int state2 = opState;
        int and2 = state2 & 0x37;
        int union = -(-(state2 ^ 0x37 | and2));
        opIndex = ((and2 ^ union) + ((union & and2) << 1)) % 128;
    }

    /**
     * Skips attachTextures and both clears, so the strip is drawn over whatever the bound
     * framebuffer already holds. Both size entries carry the frame size, as in the other draw
     * methods.
     */
    private void drawOverlay(BaseRenderer pass, int width, int height, int sourceTexture) {
        int state = opState;
        int xor = state ^ 0x7b;
        int carry = (state & 0x7b) << 1;
        opIndex = (((xor | carry) << 1) - (carry ^ xor)) % 128;
        renderTextures(pass.getProgramId(), new int[]{sourceTexture}, new int[][]{{width, height}, {width, height}});
        pass.prepare();
        // Mode 5 is GL_TRIANGLE_STRIP; four vertices from index 0 cover the quad set up by the
        // coordinates passed to the constructor.
        GLES20.glDrawArrays(5, 0, 4);
        int state2 = opState;
        int sum = (state2 ^ 0x37) + ((state2 & 0x37) << 1);
        opIndex = sum % 128;
        if (sum % 2 == 0) {
            int trap = 99 / 0;
        }
    }
}
