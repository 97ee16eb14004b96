/*
 * Only wraps LinearSpaceDecoration.Builder; as long as vertical() is not called, the built
 * decoration puts its gaps to the right of items.
 */
package net.evmedor.androidbaseconfig.decoration;

import android.content.Context;

/**
 * A gap of the space size after every item of a horizontal list but the last: the builder gives a
 * LinearSpaceDecoration laid out horizontally.
 */
public class HorizontalSpaceDecoration {

    public static class Builder extends LinearSpaceDecoration.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
