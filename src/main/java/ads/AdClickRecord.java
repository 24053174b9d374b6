package ads;

/** One click on an ad: its time and the time it ended (-1 until known). */
public final class AdClickRecord {
    public final AdStats stats;
    public long clickTime = -1L;
    public long endTime = -1L;

    public AdClickRecord(AdStats stats) {
        this.stats = stats;
    }
}
