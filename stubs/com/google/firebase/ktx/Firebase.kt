// Stand-in for com.google.firebase:firebase-common-ktx (the Firebase receiver object of the ktx extensions).
package com.google.firebase.ktx

object Firebase
