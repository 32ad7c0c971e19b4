/*
 * Serializable résumé model whose nested Job, EducationExp and WorkExp also implement
 * Serializable, as Java serialization of the whole object requires.
 */
package com.torrerix.education.data

import java.io.Serializable

/** The résumé: personal details, goal, education, work, skills, hobbies and self-description. */
class PersonData : Serializable {
    var name: String = ""
    var photoImgUrl: String = ""
    var gander: Int = -1
    var age: Int = -1
    var phNumber: String = ""
    var weChat: String = ""
    var email: String = ""
    var comment: String = ""
    var self: String = ""
    /**
     * Ten empty strings are preset, so indexes 0 to 9 can be written with set without adding
     * first; set at index 10 throws until the list grows.
     */
    var skills: MutableList<String> = MutableList(10) { "" }
    var hobbies: MutableList<String> = MutableList(10) { "" }
    var job: Job = Job()
    var education: EducationExp = EducationExp()
    var work: WorkExp = WorkExp()

    /** The job sought. */
    class Job : Serializable {
        var jobName: String = ""
        var location: String = ""
        var lowSalary: String = ""
        var hiSalary: String = ""
    }
}
