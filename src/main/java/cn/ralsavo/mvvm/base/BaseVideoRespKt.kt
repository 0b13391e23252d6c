/*
 * Video response status codes; BaseVideoResp checks the success and expired ones.
 */
package cn.ralsavo.mvvm.base

val VIDEO_CODE_FAIL = 4000
val VIDEO_CODE_OUTDATE = 4001
val VIDEO_CODE_SUCCESS = 0
