// Stands in for Umeng social 4.x (com.umeng.socialize.media.RenrenShareContent).
package com.umeng.socialize.media;

public class RenrenShareContent extends BaseShareContent {
}
