package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.torrerix.education.data.TiKuData
import unnamed.AppContextHolder

/**
 * The question banks. A bank id is the path of a bank shipped in the app's assets (the exam folder);
 * each request posts the bank, or null when there is none under that id.
 */
class JsonEducationViewModel {

    private val templateQuestionLiveData = MutableLiveData<TiKuData?>()

    fun getTemplateQuestionLiveData(): LiveData<TiKuData?> = templateQuestionLiveData

    fun requestTiKuQuestion(id: String?) {
        val bank = try {
            AppContextHolder.getContext().assets.open(id ?: "").bufferedReader().use {
                Gson().fromJson(it, TiKuData::class.java)
            }
        } catch (e: java.io.IOException) {
            null
        }
        templateQuestionLiveData.postValue(bank)
    }
}
