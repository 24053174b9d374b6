// Stand-in for Firebase Analytics' Kotlin extension (analytics service, not served): returns the
// stand-in's one FirebaseAnalytics instance, which needs no context.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
