/*
 * Immutable problem and answer text pair with generated equals and copy.
 */
package com.quavonex.chazhijia.bean

data class AnswerBeanItem(
    val answer: String,
    val problem: String
)
