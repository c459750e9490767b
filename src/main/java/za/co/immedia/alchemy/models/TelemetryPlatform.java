package za.co.immedia.alchemy.models;

/**
 * Platform of a telemetry event; the ordinal is what is sent (smart billboards post 0).
 */
public enum TelemetryPlatform {
    Android
}
