/*
 * Source of a collection of Item objects or any subtype of Item.
 */
package app.core;

import java.util.Collection;

public interface ItemProvider {
    Collection<? extends Item> getItems();
}
