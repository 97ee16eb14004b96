package app.marker;

import mh.u0_2;

public final class Marker {
    @u0_2(version = "1.6")
    public static void placeholder() {}
}
