package unnamed;

public final class LegacyStubs {
  @Deprecated
  public static void onLegacyEvent(LegacyPeer peer, int safeArgumentsJson, LegacyMessages.Response response) {
  }
}
