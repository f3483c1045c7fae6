/*
 * Wires three repositories, for user data, photo URL generation and profile photo updates, each
 * given the caller's listener, a freshly built Retrofit client from the matching Api service
 * object and a new SchedulerCommonProvider. Nothing is cached, so every call creates new clients
 * and repositories. Every client reads its base URL from the EnvironmentManager passed in, and a
 * missing URL surfaces as the NullPointerException thrown inside that service.
 */
package beltenex.com.consumerauthentication.profile

import com.welrafen.wbmdcommons.utils.SchedulerCommonProvider

import beltenex.com.consumerauthentication.profile.getUser.listener.IResponseGetUserData
import beltenex.com.consumerauthentication.profile.getUser.repository.GetUserDataRepository
import beltenex.com.consumerauthentication.profile.photo.listener.IGeneratePhotoURLListener
import beltenex.com.consumerauthentication.profile.photo.listener.IUserUpdatePhotoListener
import beltenex.com.consumerauthentication.profile.photo.network.GeneratePhotoUrlRepository
import beltenex.com.consumerauthentication.profile.photo.network.ProfileUpdateImageRepository
import beltenex.com.environmentswitcher.EnvironmentManager

object GetUserServicesManager {

    fun getUserDataServiceRepository(
        response: IResponseGetUserData,
        environmentManager: EnvironmentManager
    ): GetUserDataRepository {
        return GetUserDataRepository(
            response, ApiGetPersonDataService.getRetrofitClient(environmentManager),
            SchedulerCommonProvider()
        )
    }

    fun getGeneratePhotoURLRepository(
        response: IGeneratePhotoURLListener,
        environmentManager: EnvironmentManager
    ): GeneratePhotoUrlRepository {
        // Unlike the user-data repository, both photo repositories also receive the
        // EnvironmentManager itself.
        return GeneratePhotoUrlRepository(
            environmentManager,
            response, ApiGenerateImageUrlService.getRetrofitClient(environmentManager), SchedulerCommonProvider()
        )
    }

    fun getUpdateProfileImageDataRepository(
        response: IUserUpdatePhotoListener,
        environmentManager: EnvironmentManager
    ): ProfileUpdateImageRepository {
        return ProfileUpdateImageRepository(
            environmentManager, response,
            ApiProfileUpdateImageService.getRetrofitClient(environmentManager),
            SchedulerCommonProvider()
        )
    }
}
