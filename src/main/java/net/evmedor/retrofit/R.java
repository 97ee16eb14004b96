package net.evmedor.retrofit;

public final class R {
    public static final class string {
        public static final int app_name = 2131886289;

        private string() {
        }
    }
}
