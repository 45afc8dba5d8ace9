/*
 * Factory that ignores the requested class and always builds a ChatViewModel for the given
 * application, cast to the requested type.
 */
package bravevel.student.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import bravevel.student.MyApplication

class ChatViewModelFactory(var application: MyApplication) : ViewModelProvider.NewInstanceFactory() {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChatViewModel(application = application) as T
    }
}
