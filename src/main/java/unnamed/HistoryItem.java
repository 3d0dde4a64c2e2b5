package unnamed;

/**
 * One history item of a user activity (Microsoft Graph's ActivityHistoryItem): UserActivity reads
 * it from JSON and binds it to its raw object; no file reads a member of it beyond the entity
 * base.
 */
public class HistoryItem extends BaseActivityModel {
}
