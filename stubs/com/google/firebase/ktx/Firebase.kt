// Stand-in for Firebase's Kotlin entry point com.google.firebase.ktx.Firebase (not served): the
// receiver of the Firebase.analytics extension.
package com.google.firebase.ktx

object Firebase
