package unnamed

/** One page of the items or queues a tax applies to. */
class BpItemDto
