// Stands in for Umeng social 4.x (com.umeng.socialize.media.UMediaObject): anything a service can share.
package com.umeng.socialize.media;

public interface UMediaObject {
}
