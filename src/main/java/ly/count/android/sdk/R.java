package ly.count.android.sdk;

public final class R { 
	private R() {
	}

	public final static class layout {
		private layout() {
		}

        public static final int star_rating_layout = 2131427552;
	}

	public final static class id {
		private id() {
		}

        public static final int ratingBar = 2131231591;
	}
}
