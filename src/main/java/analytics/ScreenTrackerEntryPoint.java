package analytics;

/** What the singleton component provides for screen tracking; ScreenTracker is its one kind. */
public interface ScreenTrackerEntryPoint {
}
