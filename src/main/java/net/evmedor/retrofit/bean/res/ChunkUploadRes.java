package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

/**
 * Answer to one uploaded chunk.
 */
public class ChunkUploadRes extends BaseRes {
}
