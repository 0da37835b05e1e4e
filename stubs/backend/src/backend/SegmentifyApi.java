/*
 * (being written) endpoints of the backend stand-in for SegmentifyApi.
 */
package backend;

final class SegmentifyApi {
    private SegmentifyApi() {
    }

    static void register(Backend backend) {
    }
}
