package za.co.immedia.alchemy.models;

/**
 * Origin of a telemetry event; the ordinal is what is sent.
 * Smart billboards post origin 0.
 */
public enum TelemetryOrigin {
    SmartBillboard,
    MixedContentItem,
    Podcast,
    PreRoll
}
