package delegates;

import kotlin.SinceKotlin;

import kotlin.reflect.KProperty;

/**
 * property getter
 *
 * @param <T> the owner type
 * @param <D> the class's property value type
 */
@SinceKotlin(version = "1.4")
public interface PropertyGetter<T, D> {
    /**
     * @param thisRef  the object of the property
     * @param property the property description object
     * @return D returns the D's instance
     * <p>
     * Returns the value of the property for the given object.
     */
    D getValue(T thisRef, @org.jetbrains.annotations.NotNull KProperty<?> property);
}
