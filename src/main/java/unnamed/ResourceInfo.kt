/*
 * Carries a resource's nullable id, title, URL and track type, exposing the type's name or null.
 */
package unnamed

import app.task.TrackType

class ResourceInfo(
    var id: String?,
    var title: String?,
    var url: String?,
    var type: TrackType?
) {

    fun getTypeName(): String? {
        return type?.name
    }

    companion object
}
