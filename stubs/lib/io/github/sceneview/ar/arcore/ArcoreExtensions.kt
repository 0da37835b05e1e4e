/*
 * Stand-in for SceneView's ARCore helpers (not served here): the planes updated in a frame,
 * anchors made on a plane or at a hit, and which hits count (a hit on a plane always does).
 */
package io.github.sceneview.ar.arcore

import com.google.ar.core.Anchor
import com.google.ar.core.Frame
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.core.Pose

fun Frame.getUpdatedPlanes(): List<Plane> = updatedPlanes

fun Plane.createAnchorOrNull(pose: Pose): Anchor? = Anchor(pose)

fun HitResult.createAnchorOrNull(): Anchor? = Anchor(pose)

fun HitResult.isValid(depthPoint: Boolean = true, point: Boolean = true): Boolean = plane != null
