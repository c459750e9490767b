package za.co.immedia.alchemy.models;

/**
 * Action of a telemetry event; the ordinal is what is sent (0 = viewed, as smart billboards post it).
 */
public enum TelemetryOriginAction {
    Viewed
}
