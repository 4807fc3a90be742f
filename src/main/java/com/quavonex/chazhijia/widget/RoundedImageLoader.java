/*
 * An empty abstract class that declares no members or behavior.
 */
package com.quavonex.chazhijia.widget;

public abstract class RoundedImageLoader {
}
