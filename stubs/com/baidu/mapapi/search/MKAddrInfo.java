/*
 * Stand-in for Baidu's map SDK (a renderer and search service that can't run here): a search
 * result type the app receives but never reads.
 */
package com.baidu.mapapi.search;

public class MKAddrInfo {
}
