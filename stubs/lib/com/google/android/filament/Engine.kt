/*
 * Stand-in for Filament's Engine (the 3D renderer, not served here): a plain handle that the
 * SceneView stand-in's loaders and nodes are made with. Nothing is rendered.
 */
package com.google.android.filament

class Engine
