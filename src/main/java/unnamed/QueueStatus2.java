package unnamed;

// marker values for queue operation states and results
public final class QueueStatus2 {
   /**
    * Each marker is one shared instance created at class load, so code can compare these by
    * reference.
    */
   public static final ChannelFactory EMPTY = new ChannelFactory("EMPTY");

   public static final ChannelFactory OFFER_SUCCESS = new ChannelFactory("OFFER_SUCCESS");

   public static final ChannelFactory OFFER_FAILED = new ChannelFactory("OFFER_FAILED");

   public static final ChannelFactory POLL_FAILED = new ChannelFactory("POLL_FAILED");

   public static final ChannelFactory ENQUEUE_FAILED = new ChannelFactory("ENQUEUE_FAILED");

   public static final ChannelFactory ON_CLOSE_HANDLER_INVOKED = new ChannelFactory("ON_CLOSE_HANDLER_INVOKED");
}
