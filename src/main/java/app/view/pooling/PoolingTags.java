package app.view.pooling;

/**
 * View tag ids of the pooling container (the AndroidX customview-poolingcontainer ids).
 */
public final class PoolingTags {
    public static int holderTagKey = androidx.customview.poolingcontainer.R.id.pooling_container_listener_holder_tag;
    public static int isPoolingTagKey = androidx.customview.poolingcontainer.R.id.is_pooling_container_tag;
}
