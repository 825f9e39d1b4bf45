package com.hh.loseface.base;

/**
 * Base of the view holders whose fields are injected from a row view.
 */
public class BaseViewHolder {
}
