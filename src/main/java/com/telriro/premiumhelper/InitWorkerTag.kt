/*
 * Passes the fixed tag "InitWorker" to the worker's a method.
 */
package com.telriro.premiumhelper

import p2.f_2

internal fun tagInitWorker(worker: f_2) {
    worker.a("InitWorker")
}
