/*
 * Named ArrayList of AnswerBeanItem entries, adding no members of its own.
 */
package com.quavonex.chazhijia.bean

class AnswerBean : ArrayList<AnswerBeanItem>()
