/*
 * An empty marker type with no fields, so subscribers can match only on its type.
 */
package com.quasator.thumbnailmaker.event;

public class CutoutClickEvent {
}
