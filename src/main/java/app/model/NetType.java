/*
 * Four constants; ordinal() follows declaration order, so NET_NONE is 0.
 */
package app.model;

public enum NetType {
	NET_NONE, NET_CMWAP, NET_CMNET, NET_WIFI
}
