// Part of the stand-in backend (see StandInBackend): the endpoints of one area of the app.
package standin.backend;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

interface Routes {

    /**
     * Answers a request of this area, or returns null when the request is not this area's.
     *
     * @param path   all path segments, e.g. [api, tenantId, chats, send] or [globallabs, api, reports, recent]
     * @param userId the user of the request's access token, or null when it carries no known token
     */
    MockResponse route(String method, List<String> path, RecordedRequest request, String userId);
}
