/*
 * Groups integer view ids as public static fields, mostly in runs that rise by one per field, plus
 * one field assigned from R.id when the class initializes. The fields are not final, so Java does
 * not inline them into callers, and a reassignment is seen by every later reader.
 */
package resources2;

public final class LayoutIds {
    public static int idItemA = 2131427347;
    public static int idItemB = 2131427348;
    public static int idItemC = 2131427349;
    public static int idItemD = 2131427350;
    public static int idItemE = 2131427351;
    public static int idItemF = 2131427352;
    public static int idItemG = 2131427353;
    public static int idItemH = 2131427354;
    public static int idItemI = 2131427355;
    public static int idItemJ = 2131427356;
    public static int idItemK = 2131427357;
    public static int idItemL = 2131427358;
    public static int idItemM = 2131427359;
    public static int idItemN = 2131427360;
    public static int idItemO = 2131427361;
    public static int idItemP = 2131427362;
    public static int idItemQ = 2131427363;
    public static int idItemR = 2131427364;
    public static int idItemS = 2131427365;
    public static int idItemT = 2131427366;

    public static int idItemU = 2131427367;
    public static int idItemV = 2131427368;
    public static int idItemW = 2131427369;
    public static int idItemX = 2131427370;
    public static int idItemY = 2131427371;
    public static int idItemZ = 2131427372;

    public static int idBlockA = 2131427373;
    public static int idBlockB = 2131427374;
    public static int idBlockC = 2131427375;
    public static int idBlockD = 2131427376;
    public static int idBlockE = 2131427377;
    public static int idBlockF = 2131427378;
    public static int idBlockG = 2131427379;

    /**
     * The run restarts here at a much higher value, so idBlockH through idBlockS do not continue
     * from idBlockG.
     */
    public static int idBlockH = 2131428709;
    public static int idBlockI = 2131428710;
    public static int idBlockJ = 2131428711;
    public static int idBlockK = 2131428712;
    public static int idBlockL = 2131428713;
    public static int idBlockM = 2131428714;
    public static int idBlockN = 2131428715;
    public static int idBlockO = 2131428716;
    public static int idBlockP = 2131428717;
    /**
     * One value is skipped between idBlockP and idBlockQ, so the ids in this run are not all
     * consecutive.
     */
    public static int idBlockQ = 2131428719;
    public static int idBlockR = 2131428720;
    public static int idBlockS = 2131428721;

    // global action to the feedback graph (NavGraphProvider, NavGraphHelper)
    public static int navigationAction = R.id.action_global_feedback_nav_graph;
}
