package unnamed

/** The spec of an ad placement (AdPlacementBase.getSpec). */
class AdSpec
