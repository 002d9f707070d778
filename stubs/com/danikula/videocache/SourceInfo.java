package com.danikula.videocache;

/**
 * Stand-in for the video-cache library's source description (not served by a registry):
 * the type that the tree's source-info storages keep per url.
 */
public class SourceInfo {
}
