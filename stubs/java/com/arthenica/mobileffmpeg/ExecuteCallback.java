/*
 * Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.ExecuteCallback (com.arthenica:mobile-ffmpeg,
 * served by no registry): told on the main thread when a command run by FFmpeg.executeAsync ends.
 */
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {

    /**
     * @param executionId the id executeAsync returned
     * @param returnCode  ffmpeg's exit code: 0 on success, 255 when interrupted
     */
    void apply(long executionId, int returnCode);
}
