// Stand-in for the unavailable io.github.catlandor:ImagePicker library (not served by the package
// registry here): a small working replacement written from the app's calls only. See README.md.
package io.github.catlandor.imagepicker.constant

/** Where the picker takes the image from; BOTH lets the user choose in a small dialog. */
enum class ImageProvider { GALLERY, CAMERA, BOTH }
